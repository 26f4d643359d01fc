// Stand-in for the host's Component.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface Component {

    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent empty() {
        return literal("");
    }

    /** Text from assets/NAMESPACE/lang/en_us.json, NAMESPACE being the key's second part. */
    static MutableComponent translatable(String key) {
        // Reads the lang file now into a literal; Minecraft resolves the key through the loaded
        // language when shown.
        InputStream in = Component.class.getResourceAsStream("/assets/" + key.split("\\.")[1] + "/lang/en_us.json");
        if (in == null) {
            return literal(key);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject lang = JsonParser.parseReader(reader).getAsJsonObject();
            return literal(lang.has(key) ? lang.get(key).getAsString() : key);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
