// Stand-in: Gson's JsonObject / JsonElement under the obfuscated name the app reads; it wraps the
// real Gson element.
package com.a.a;

import com.google.gson.JsonElement;

public class w {

	private final JsonElement element;

	public w(JsonElement element) {
		this.element = element;
	}

	/** get(key) of an object. */
	public w a(String key) {
		return new w(element.getAsJsonObject().get(key));
	}

	/** getAsString(). */
	public String b() {
		return element.getAsString();
	}
}
