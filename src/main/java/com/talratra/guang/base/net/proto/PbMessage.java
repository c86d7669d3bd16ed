/*
 * Wraps an immutable DynamicMessage so that hand-written message classes act as full protobuf
 * Messages without generated code. Subclasses read fields by name through typed helpers, and every
 * Message method forwards to the wrapped data, so serialization matches that DynamicMessage
 * exactly. Type ties a descriptor to a wrapping function and a builder factory, and it supplies
 * the parser and the cached default instance. Builder writes into a DynamicMessage.Builder and
 * hands its result back through Type.wrap. Nested PbMessage values are unwrapped before they are
 * stored, so the underlying messages hold only plain DynamicMessages.
 */
package com.talratra.guang.base.net.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * 以 {@link DynamicMessage} 为载体的 protobuf 消息：字段由 {@link PbSchema} 描述，
 * 子类只提供按字段名读写的类型化方法。
 */
public abstract class PbMessage<M extends PbMessage<M>> extends AbstractMessage {

    /**
     * The only state of a message. Every read and every write to the wire goes through it, and the
     * constructor keeps the given reference as is.
     */
    protected final DynamicMessage data;

    protected PbMessage(DynamicMessage data) {
        this.data = data;
    }

    /**
     * Must return the Type that creates this class's instances, because getDefaultInstanceForType
     * and getParserForType are answered from it.
     */
    protected abstract Type<M> type();

    //<editor-fold desc="类型化读取">
    private Descriptors.FieldDescriptor fd(String name) {
        // Looks the field up by name on every call. findFieldByName returns null for a name the
        // descriptor lacks, so names used here must match the PbSchema declaration exactly.
        return data.getDescriptorForType().findFieldByName(name);
    }

    protected String str(String name) {
        // Each typed getter casts the raw value, so the field must be declared with the matching
        // kind, e.g. int32 for i32 and int64 for i64; a mismatch throws ClassCastException. Unset
        // proto3 scalars come back as their defaults: empty string, 0 or false.
        return (String) data.getField(fd(name));
    }

    protected int i32(String name) {
        return (Integer) data.getField(fd(name));
    }

    protected long i64(String name) {
        return (Long) data.getField(fd(name));
    }

    protected float f32(String name) {
        return (Float) data.getField(fd(name));
    }

    protected double f64(String name) {
        return (Double) data.getField(fd(name));
    }

    protected boolean bool(String name) {
        return (Boolean) data.getField(fd(name));
    }

    protected ByteString bytes(String name) {
        return (ByteString) data.getField(fd(name));
    }

    /**
     * For message fields this tells whether the sub-message was set. For plain proto3 scalars it
     * is true only when the value differs from the default.
     */
    protected boolean has(String name) {
        return data.hasField(fd(name));
    }

    protected <T extends PbMessage<T>> T msg(String name, Type<T> type) {
        // An unset message field yields the type's default instance, so this returns an empty
        // wrapper rather than null; call has first to tell the two apart.
        return type.wrap((DynamicMessage) data.getField(fd(name)));
    }

    @SuppressWarnings("unchecked")
    protected <T> List<T> list(String name) {
        // Returns the raw elements as an unmodifiable view. Message elements stay DynamicMessage
        // here, so use msgs for those.
        return Collections.unmodifiableList((List<T>) data.getField(fd(name)));
    }

    protected <T extends PbMessage<T>> List<T> msgs(String name, Type<T> type) {
        // Builds fresh wrappers on every call, one per element, in stored order.
        List<T> result = new ArrayList<>();
        for (Object item : (List<?>) data.getField(fd(name))) {
            result.add(type.wrap((DynamicMessage) item));
        }
        return Collections.unmodifiableList(result);
    }

    protected <T extends PbMessage<T>> T msgAt(String name, int index, Type<T> type) {
        return type.wrap((DynamicMessage) data.getRepeatedField(fd(name), index));
    }

    protected int count(String name) {
        return data.getRepeatedFieldCount(fd(name));
    }

    @SuppressWarnings("unchecked")
    protected <K, V> Map<K, V> map(String name) {
        Map<K, V> result = new LinkedHashMap<>();
        Descriptors.FieldDescriptor field = fd(name);
        Descriptors.Descriptor entry = field.getMessageType();
        for (Object item : (List<?>) data.getField(field)) {
            Message m = (Message) item;
            result.put((K) m.getField(entry.findFieldByNumber(1)), (V) m.getField(entry.findFieldByNumber(2)));
        }
        return Collections.unmodifiableMap(result);
    }
    //</editor-fold>

    //<editor-fold desc="Message">
    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        // The Message methods below forward to data, and AbstractMessage builds equals, hashCode
        // and toString on them, so two wrappers over equal data compare equal.
        return data.getDescriptorForType();
    }

    @Override
    public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
        return data.getAllFields();
    }

    @Override
    public boolean hasField(Descriptors.FieldDescriptor field) {
        return data.hasField(field);
    }

    @Override
    public Object getField(Descriptors.FieldDescriptor field) {
        return data.getField(field);
    }

    @Override
    public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
        return data.getRepeatedFieldCount(field);
    }

    @Override
    public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
        return data.getRepeatedField(field, index);
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return data.getUnknownFields();
    }

    @Override
    public boolean isInitialized() {
        return data.isInitialized();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        data.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        return data.getSerializedSize();
    }

    @Override
    public M getDefaultInstanceForType() {
        return type().getDefaultInstance();
    }

    @Override
    public Parser<M> getParserForType() {
        return type().parser;
    }
    //</editor-fold>

    /** 消息类型：描述符、包装与构建方式 */
    public static final class Type<M extends PbMessage<M>> {
        /**
         * Resolved once in the constructor, by top-level message name within the given file.
         */
        private final Descriptors.Descriptor descriptor;
        private final Function<DynamicMessage, M> wrapper;
        /**
         * Makes a new empty builder on each call; the parser and Builder.clone each take one.
         */
        private final Supplier<? extends Builder<M, ?>> builders;
        /**
         * Created lazily under the lock in getDefaultInstance and reused afterward.
         */
        private M defaultInstance;
        /**
         * Merges the input into a fresh builder and returns a partial build. On a parse error the
         * partly read message is attached to the exception, and any other IOException is wrapped
         * as InvalidProtocolBufferException, so callers see one exception type.
         */
        final Parser<M> parser = new AbstractParser<M>() {
            @Override
            public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                Builder<M, ?> builder = builders.get();
                try {
                    builder.mergeFrom(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public Type(Descriptors.FileDescriptor file, String name, Function<DynamicMessage, M> wrapper,
                    Supplier<? extends Builder<M, ?>> builders) {
            this.descriptor = file.findMessageTypeByName(name);
            this.wrapper = wrapper;
            this.builders = builders;
        }

        public M wrap(DynamicMessage message) {
            return wrapper.apply(message);
        }

        /**
         * Synchronized so that concurrent first calls share one cached instance instead of each
         * creating its own.
         */
        public synchronized M getDefaultInstance() {
            if (defaultInstance == null) {
                defaultInstance = wrap(DynamicMessage.getDefaultInstance(descriptor));
            }
            return defaultInstance;
        }

        /**
         * Each parseFrom overload goes through AbstractParser, which calls parsePartialFrom above
         * and then checks that the result is initialized.
         */
        public M parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return parser.parseFrom(bytes);
        }

        public M parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return parser.parseFrom(bytes);
        }

        public M parseFrom(java.io.InputStream input) throws InvalidProtocolBufferException {
            return parser.parseFrom(input);
        }
    }

    /** 以 {@link DynamicMessage.Builder} 为载体的构建器 */
    public abstract static class Builder<M extends PbMessage<M>, B extends Builder<M, B>> extends AbstractMessage.Builder<B> {

        protected final Type<M> type;
        protected final DynamicMessage.Builder data;

        protected Builder(Type<M> type) {
            this.type = type;
            this.data = DynamicMessage.newBuilder(type.descriptor);
        }

        @SuppressWarnings("unchecked")
        private B self() {
            // This unchecked cast holds only if each subclass passes itself as B, as
            // Response.Builder does.
            return (B) this;
        }

        private Descriptors.FieldDescriptor fd(String name) {
            return type.descriptor.findFieldByName(name);
        }

        private static Object unwrap(Object value) {
            // Stores a PbMessage as its inner DynamicMessage so that data holds only plain
            // DynamicMessages. msg and msgs on the built message cast sub-messages straight to
            // DynamicMessage and would fail on a wrapper.
            return value instanceof PbMessage ? ((PbMessage<?>) value).data : value;
        }

        //<editor-fold desc="类型化写入">
        protected B set(String name, Object value) {
            data.setField(fd(name), unwrap(value));
            return self();
        }

        protected B add(String name, Object value) {
            data.addRepeatedField(fd(name), unwrap(value));
            return self();
        }

        protected B setAt(String name, int index, Object value) {
            data.setRepeatedField(fd(name), index, unwrap(value));
            return self();
        }

        /**
         * Writes one entry message with the key as field 1 and the value as field 2, matching
         * PbMessage.map. Each call appends, so putting an existing key adds a second entry, and a
         * later read keeps the last one.
         */
        private B put(String name, Object key, Object value) {
            Descriptors.FieldDescriptor field = fd(name);
            Descriptors.Descriptor entry = field.getMessageType();
            data.addRepeatedField(field, DynamicMessage.newBuilder(entry)
                    .setField(entry.findFieldByNumber(1), key)
                    .setField(entry.findFieldByNumber(2), unwrap(value))
                    .build());
            return self();
        }

        protected B putAll(String name, Map<?, ?> values) {
            // Entries are appended in the given map's own iteration order.
            for (Map.Entry<?, ?> e : values.entrySet()) {
                put(name, e.getKey(), e.getValue());
            }
            return self();
        }
        //</editor-fold>

        @Override
        public M build() {
            return type.wrap(data.build());
        }

        @Override
        public M buildPartial() {
            return type.wrap(data.buildPartial());
        }

        @Override
        @SuppressWarnings("unchecked")
        public B clone() {
            // Takes a new builder from the type's factory and fills it from a snapshot of this
            // one, so the copy has its own DynamicMessage.Builder.
            B copy = (B) type.builders.get();
            copy.data.mergeFrom(data.buildPartial());
            return copy;
        }

        @Override
        public B clear() {
            data.clear();
            return self();
        }

        @Override
        public B mergeFrom(Message other) {
            // Unwraps a PbMessage so the merge works on its DynamicMessage.
            data.mergeFrom(other instanceof PbMessage ? ((PbMessage<?>) other).data : other);
            return self();
        }

        @Override
        public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            data.mergeFrom(input, registry);
            return self();
        }

        @Override
        public M getDefaultInstanceForType() {
            return type.getDefaultInstance();
        }

        @Override
        public boolean isInitialized() {
            return data.isInitialized();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return type.descriptor;
        }

        @Override
        public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
            return data.getAllFields();
        }

        @Override
        public boolean hasField(Descriptors.FieldDescriptor field) {
            return data.hasField(field);
        }

        @Override
        public Object getField(Descriptors.FieldDescriptor field) {
            return data.getField(field);
        }

        @Override
        public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
            return data.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
            return data.getRepeatedField(field, index);
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return data.getUnknownFields();
        }

        @Override
        public B setField(Descriptors.FieldDescriptor field, Object value) {
            // The generic setters unwrap too, so values set through the Message.Builder interface
            // follow the same plain-DynamicMessage rule as set and add.
            data.setField(field, unwrap(value));
            return self();
        }

        @Override
        public B clearField(Descriptors.FieldDescriptor field) {
            data.clearField(field);
            return self();
        }

        @Override
        public B setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            data.setRepeatedField(field, index, unwrap(value));
            return self();
        }

        @Override
        public B addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            data.addRepeatedField(field, unwrap(value));
            return self();
        }

        @Override
        public B setUnknownFields(UnknownFieldSet unknownFields) {
            data.setUnknownFields(unknownFields);
            return self();
        }

        @Override
        public Message.Builder newBuilderForField(Descriptors.FieldDescriptor field) {
            // Returns a plain DynamicMessage builder, so sub-messages made from it are not
            // PbMessage wrappers. They can still be stored, because unwrap passes them through.
            return data.newBuilderForField(field);
        }
    }
}
