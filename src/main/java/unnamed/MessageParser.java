/*
 * Declares how protobuf messages of one type are parsed from four sources: a length-delimited
 * stream, a ByteString, a CodedInputStream and a plain stream. Every method takes an
 * ExtensionRegistryLite for extension fields and reports malformed input with
 * InvalidProtocolBufferException. All of these types come from the protobuf copy bundled inside
 * Kotlin reflection.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

/**
 * Abstract interface for parsing Protocol Messages.
 */

public abstract interface MessageParser<MessageType> {
	public abstract MessageType parseDelimitedFromStream(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException;

	public abstract MessageType parseFromByteString(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException;

	public abstract MessageType parseFromCodedStream(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException;

	public abstract MessageType parseFromStream(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException;
}
