// Stand-in: the failure of the download client (com.b.a.a_2), carrying the cause.
package com.b.a.a;

public class b extends Exception {

	public b(Throwable cause) {
		super(cause);
	}
}
