package app.core

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.lorbelio.danskeid.sdk.request.model.OTPRequestContent

/**
 * Reads and writes the texts of a request's content by their names; a missing or null text stays
 * null and names it does not know are skipped.
 */
class OtpRequestContentAdapter : TypeAdapter<OTPRequestContent>() {

    override fun write(out: JsonWriter, value: OTPRequestContent?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        out.name("title").value(value.title)
        out.name("line1").value(value.line1)
        out.name("line2").value(value.line2)
        out.name("additionalText").value(value.additionalText)
        out.name("successTitle").value(value.successTitle)
        out.name("successText").value(value.successText)
        out.endObject()
    }

    override fun read(reader: JsonReader): OTPRequestContent? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val texts = HashMap<String, String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                texts[name] = null
            } else if (reader.peek() == JsonToken.STRING || reader.peek() == JsonToken.NUMBER) {
                texts[name] = reader.nextString()
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        return OTPRequestContent(
            texts["title"],
            texts["line1"],
            texts["line2"],
            texts["additionalText"],
            texts["successTitle"],
            texts["successText"]
        )
    }
}
