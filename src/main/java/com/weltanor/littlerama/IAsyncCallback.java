/*
 * Declares two no-argument hooks, one for doing work and one for completion.
 */
package com.weltanor.littlerama;

public interface IAsyncCallback {
	public void workToDo();

	public void onComplete();
}
