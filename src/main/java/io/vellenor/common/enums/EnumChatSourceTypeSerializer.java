/*
 * Gson adapter that writes ChatSourceType as its integer value() and reads it back through
 * ChatSourceType.valueOf(int), so the source type is a number in JSON rather than an enum name.
 * ChatManager registers it for outgoing message data.
 */
package io.vellenor.common.enums;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.vellenor.common.im.entity.enums.ChatSourceType;

import java.lang.reflect.Type;

public class EnumChatSourceTypeSerializer implements JsonSerializer<ChatSourceType>,JsonDeserializer<ChatSourceType> {

    @Override
    public ChatSourceType deserialize(JsonElement element, Type type,
                                      JsonDeserializationContext context) throws JsonParseException {
        // A JSON value that is not numeric makes getAsInt fail before valueOf runs.
        return ChatSourceType.valueOf(element.getAsInt());
    }

    @Override
    public JsonElement serialize(ChatSourceType sourceType, Type type,
                                 JsonSerializationContext context) {
        return new JsonPrimitive(sourceType.value());
    }

}
