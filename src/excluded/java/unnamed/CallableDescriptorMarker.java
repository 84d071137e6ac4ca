/*
 * Marker interface joining Kotlin's callable member descriptor with DescriptorBase, adding
 * nothing.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public interface CallableDescriptorMarker extends CallableMemberDescriptor, DescriptorBase {}
