package unnamed;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

/**
 * Abstract interface for parsing Protocol Messages.
 */

public abstract interface MessageParser<MessageType> {
	public abstract MessageType parseDelimitedFromStream(InputStream input,
			ExtensionRegistry extensionRegistry)
			throws InvalidProtocolBufferException;

	public abstract MessageType parseFromByteString(ByteSource data,
			ExtensionRegistry extensionRegistry)
			throws InvalidProtocolBufferException;

	public abstract MessageType parseFromCodedStream(CodedInput input,
			ExtensionRegistry extensionRegistry)
			throws InvalidProtocolBufferException;

	public abstract MessageType parseFromStream(InputStream input,
			ExtensionRegistry extensionRegistry)
			throws InvalidProtocolBufferException;
}
