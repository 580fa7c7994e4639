// Stand-in for the update service's answer (the service itself can't be had here).
package com.umeng.update;

public class UpdateResponse {

	/** The newer version. */
	public final String version;

	public UpdateResponse(String version) {
		this.version = version;
	}
}
