// Stand-in: the callback of the download client (com.b.a.a_2).
package com.b.a.b.a;

import com.b.a.a.b;
import com.b.a.b.g;

public abstract class d<T> {

	/** The download starts. */
	public void b() {
	}

	/** Progress: bytes so far of total. */
	public void a(long current, long total, boolean isUpdating) {
	}

	/** Done. */
	public abstract void a(g<T> result);

	/** Failed, with a message. */
	public abstract void a(b error, String message);
}
