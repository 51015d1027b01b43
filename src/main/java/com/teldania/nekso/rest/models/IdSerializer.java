package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.Model;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Json serializer for objects. It serializes the object reduced to it identifier.
 */
public class IdSerializer extends JsonSerializer<Model> {

    /**
     * Writes the model as a bare JSON string holding its id, so a nested Country or Controller is
     * sent as that id only.
     */
    @Override
    public void serialize(Model value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        jgen.writeString(value.getId());
    }
}
