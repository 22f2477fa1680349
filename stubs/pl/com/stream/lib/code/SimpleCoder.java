package pl.com.stream.lib.code;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the outside library's SimpleCoder, which is not served by any registry: a plain
 * reversible encoding (URL-safe Base64 of the UTF-8 bytes), written for this project's callers.
 */
public class SimpleCoder {

	public static String encode(String value) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(value.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Decodes the text after the prefix; a value without the prefix is returned unchanged.
	 */
	public static String decodeIfStartsWith(String prefix, String value) {
		if (value == null || !value.startsWith(prefix)) {
			return value;
		}
		return new String(Base64.getUrlDecoder().decode(value.substring(prefix.length())), StandardCharsets.UTF_8);
	}
}
