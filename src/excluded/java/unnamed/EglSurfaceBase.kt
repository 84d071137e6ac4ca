package unnamed

/**
 * Common base class for EGL surfaces.
 */
abstract class EglSurfaceBase(eglCore: EglCore, eglSurface: EglSurface) : EglObjectBase(eglCore, eglSurface)
