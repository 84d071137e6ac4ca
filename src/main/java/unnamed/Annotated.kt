package unnamed

/**
 * 可以持有一些注释。
 */
interface Annotated {

    /** 注释列表 */
    val annotations: List<Annotation>
}
