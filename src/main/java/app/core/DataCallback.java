/*
 * Callback that receives raw byte arrays, split into frames and other data.
 */
package app.core;

public interface DataCallback {
	public void onFrame(byte[] bytes);
	public void onData(byte[] bytes);
}
