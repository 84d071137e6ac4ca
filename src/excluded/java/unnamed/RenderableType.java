/*
 * Base for types that can be substituted and made nullable, and that print themselves as text:
 * toString writes each annotation in square brackets, then renderName(), then the type arguments,
 * then a trailing question mark when the type is marked nullable.
 */
package unnamed;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;

import org.jetbrains.annotations.NotNull;

public abstract class RenderableType extends TypeBase implements EventSink, Annotated {
    public RenderableType() {
        super(null);
    }

    @NotNull
    public abstract RenderableType substitute(@NotNull TypeSubstitutor typeSubstitutor);

    @NotNull
    public abstract RenderableType makeNullable(boolean z);

    @Override
    @NotNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (AnnotationRef threadSafe : getAnnotations()) {
            stringBuilder.append("[" + DescriptorRenderer.嫜传馕脚鐂鍍(DescriptorRenderer.癰淶釹宲, threadSafe, null, 2, null) + "] ");
        }
        stringBuilder.append(renderName());
        // The argument list is written only when it is non-empty, so a type without arguments gets
        // no angle brackets.
        if (!getArguments().isEmpty()) {
            CollectionsKt___CollectionsKt.躛糰磓飽泾玟畒胕燯奲(getArguments(), stringBuilder, ", ", "<", ">", 0, null, null, 112, null);
        }
        if (isMarkedNullable()) {
            stringBuilder.append("?");
        }
        String sb = stringBuilder.toString();
        return sb;
    }
}
