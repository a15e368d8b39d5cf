/*
 * Gson adapter pair that keeps ChatMsgType as its integer code: serialize writes msgType.value()
 * as a JSON number, and deserialize reads the element as an int and passes it to
 * ChatMsgType.valueOf(int).
 */
package io.vellenor.common.enums;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import io.vellenor.common.im.entity.enums.ChatMsgType;

/**
 * ChatMsgType 在 JSON 中以整数表示
 */
public class EnumBusinessTypeSerializer implements JsonSerializer<ChatMsgType>, JsonDeserializer<ChatMsgType> {

    @Override
    public ChatMsgType deserialize(JsonElement element, Type type,
                                   JsonDeserializationContext context) throws JsonParseException {
        // Gson's getAsInt on a primitive also parses a quoted number, so "3" reads the same as 3.
        return ChatMsgType.valueOf(element.getAsInt());
    }

    @Override
    public JsonElement serialize(ChatMsgType msgType, Type type,
                                 JsonSerializationContext context) {
        return new JsonPrimitive(msgType.value());
    }
}
