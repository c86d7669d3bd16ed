/*
 * Builds a proto3 FileDescriptor in code through a fluent chain: message(name) opens a message,
 * the field methods append fields to it, and build closes the last one and validates the whole
 * file. Only one message is open at a time; flush moves it into the file when the next message
 * starts or when build runs. Field numbers are the open message's field count plus one, so
 * declaration order fixes the wire numbers, and reordering or inserting fields changes how
 * existing bytes decode.
 */
package com.talratra.guang.base.net.proto;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.MessageOptions;
import com.google.protobuf.Descriptors;

/**
 * 在代码里描述 proto3 消息（字段号按声明顺序从 1 递增），生成 {@link Descriptors.FileDescriptor}。
 * 消息均为文件顶层消息，map 字段生成对应的 entry 类型。
 */
public final class PbSchema {

    private static final FieldDescriptorProto.Label OPTIONAL = FieldDescriptorProto.Label.LABEL_OPTIONAL;
    private static final FieldDescriptorProto.Label REPEATED = FieldDescriptorProto.Label.LABEL_REPEATED;

    private final FileDescriptorProto.Builder file;
    /**
     * The open message. It is null before the first message(name) call and after build, and a
     * field method called then throws NullPointerException.
     */
    private DescriptorProto.Builder current;

    /**
     * Kept so that build can hand the same files to buildFrom, which lets references to their
     * messages resolve.
     */
    private final Descriptors.FileDescriptor[] dependencies;

    /** @param dependencies 被引用消息所在的文件，引用时写全名（包名.消息名） */
    public PbSchema(String pkg, Descriptors.FileDescriptor... dependencies) {
        this.dependencies = dependencies;
        // The file is named after the package, e.g. "guang.net" becomes guang.net.proto, and each
        // dependency is listed by its file name.
        file = FileDescriptorProto.newBuilder().setName(pkg + ".proto").setPackage(pkg).setSyntax("proto3");
        for (Descriptors.FileDescriptor dependency : dependencies) {
            file.addDependency(dependency.getName());
        }
    }

    /**
     * Starts a new message after flushing the previous one. The two-argument message overload
     * instead adds a message-typed field.
     */
    public PbSchema message(String name) {
        flush();
        current = DescriptorProto.newBuilder().setName(name);
        return this;
    }

    public PbSchema string(String... names) {
        // Each name becomes its own field in argument order: int32("code") then string("msg") on
        // an empty message gives code=1 and msg=2.
        return scalar(OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING, names);
    }

    public PbSchema int32(String... names) {
        return scalar(OPTIONAL, FieldDescriptorProto.Type.TYPE_INT32, names);
    }

    public PbSchema int64(String... names) {
        return scalar(OPTIONAL, FieldDescriptorProto.Type.TYPE_INT64, names);
    }

    public PbSchema float32(String... names) {
        return scalar(OPTIONAL, FieldDescriptorProto.Type.TYPE_FLOAT, names);
    }

    public PbSchema float64(String... names) {
        return scalar(OPTIONAL, FieldDescriptorProto.Type.TYPE_DOUBLE, names);
    }

    public PbSchema bool(String... names) {
        return scalar(OPTIONAL, FieldDescriptorProto.Type.TYPE_BOOL, names);
    }

    public PbSchema bytes(String... names) {
        return scalar(OPTIONAL, FieldDescriptorProto.Type.TYPE_BYTES, names);
    }

    public PbSchema strings(String... names) {
        return scalar(REPEATED, FieldDescriptorProto.Type.TYPE_STRING, names);
    }

    public PbSchema int64s(String... names) {
        return scalar(REPEATED, FieldDescriptorProto.Type.TYPE_INT64, names);
    }

    public PbSchema int32s(String... names) {
        return scalar(REPEATED, FieldDescriptorProto.Type.TYPE_INT32, names);
    }

    public PbSchema message(String name, String type) {
        return add(field(name, OPTIONAL, FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(typeName(type)));
    }

    public PbSchema messages(String name, String type) {
        return add(field(name, REPEATED, FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(typeName(type)));
    }

    /** map&lt;key, value&gt; 字段 */
    public PbSchema map(String name, FieldDescriptorProto.Type key, FieldDescriptorProto.Type value) {
        // The entry type is named after the field, e.g. "extra" gives ExtraEntry, and is nested in
        // the open message with key as field 1 and value as field 2, which PbMessage reads and
        // writes by those numbers. Nested types do not count toward getFieldCount, so the map
        // field's own number follows the other fields.
        String entry = Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Entry";
        current.addNestedType(DescriptorProto.newBuilder()
                .setName(entry)
                .setOptions(MessageOptions.newBuilder().setMapEntry(true))
                .addField(FieldDescriptorProto.newBuilder().setName("key").setNumber(1).setLabel(OPTIONAL).setType(key))
                .addField(FieldDescriptorProto.newBuilder().setName("value").setNumber(2).setLabel(OPTIONAL).setType(value)));
        return add(field(name, REPEATED, FieldDescriptorProto.Type.TYPE_MESSAGE)
                .setTypeName(typeName(current.getName()) + "." + entry));
    }

    public Descriptors.FileDescriptor build() {
        flush();
        try {
            return Descriptors.FileDescriptor.buildFrom(file.build(), dependencies);
        } catch (Descriptors.DescriptorValidationException e) {
            // Validation errors, such as an unresolved type name, surface as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    private PbSchema scalar(FieldDescriptorProto.Label label, FieldDescriptorProto.Type type, String... names) {
        for (String name : names) {
            add(field(name, label, type));
        }
        return this;
    }

    private FieldDescriptorProto.Builder field(String name, FieldDescriptorProto.Label label, FieldDescriptorProto.Type type) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(current.getFieldCount() + 1)
                .setLabel(label).setType(type);
    }

    private PbSchema add(FieldDescriptorProto.Builder field) {
        current.addField(field);
        return this;
    }

    private String typeName(String message) {
        // A name with a dot after its first character is taken as already qualified, so "a.B"
        // gives ".a.B". Otherwise the package is prefixed, so "Response" in guang.net gives
        // ".guang.net.Response". The leading dot marks the name as fully qualified.
        return message.indexOf('.') > 0 ? "." + message : "." + file.getPackage() + "." + message;
    }

    private void flush() {
        // The null check makes a repeated flush, such as build after build, add nothing.
        if (current != null) {
            file.addMessageType(current);
            current = null;
        }
    }
}
