/*
 * Gson adapter that writes ChatMsgStatus as its integer value() and reads it back through
 * ChatMsgStatus.valueOf(int), so the status travels as a number in JSON. ChatManager registers it
 * when it serializes outgoing message data.
 */
package io.vellenor.common.enums;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.vellenor.common.im.entity.enums.ChatMsgStatus;

import java.lang.reflect.Type;

public class EnumChatMsgStatusSerializer implements JsonSerializer<ChatMsgStatus>,JsonDeserializer<ChatMsgStatus> {

    @Override
    public ChatMsgStatus deserialize(JsonElement element, Type type,
                                     JsonDeserializationContext context) throws JsonParseException {
        // The JSON element must be numeric, because getAsInt fails on other content.
        return ChatMsgStatus.valueOf(element.getAsInt());
    }

    @Override
    public JsonElement serialize(ChatMsgStatus status, Type type,
                                 JsonSerializationContext context) {
        return new JsonPrimitive(status.value());
    }

}
