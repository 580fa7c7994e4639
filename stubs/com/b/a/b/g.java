// Stand-in: the result of the download client (com.b.a.a_2): the downloaded file.
package com.b.a.b;

public class g<T> {

	public final T a;

	public g(T result) {
		this.a = result;
	}
}
