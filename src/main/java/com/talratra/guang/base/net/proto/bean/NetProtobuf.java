/*
 * Declares the common envelope for protobuf responses and exposes it as the typed Response
 * message. The descriptor is built once at class load, and Response.TYPE binds it to Response's
 * constructor and builder. parseFrom turns raw response bytes into a Response whose data field
 * still holds the inner message's bytes.
 */
package com.talratra.guang.base.net.proto.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

/**
 * protobuf 接口的统一响应外壳：业务码、信息与业务消息的字节
 */
public final class NetProtobuf {

    /**
     * Field numbers follow declaration order: code is 1, msg is 2 and data is 3.
     */
    static final Descriptors.FileDescriptor FILE = new PbSchema("guang.net")
            .message("Response").int32("code").string("msg").bytes("data")
            .build();

    private NetProtobuf() {
    }

    public static final class Response extends PbMessage<Response> {
        static final Type<Response> TYPE = new Type<>(FILE, "Response", Response::new, Builder::new);

        private Response(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<Response> type() {
            return TYPE;
        }

        public static Response parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return TYPE.parseFrom(bytes);
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            // Copies this message's fields into a new builder through mergeFrom.
            return new Builder().mergeFrom(this);
        }

        public int getCode() {
            return i32("code");
        }

        public String getMsg() {
            return str("msg");
        }

        public ByteString getData() {
            // Returns an empty ByteString when unset, as proto3 bytes fields default to empty.
            return bytes("data");
        }

        public static final class Builder extends PbMessage.Builder<Response, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }
}
