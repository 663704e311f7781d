package gms.adx.monetize;

/**
 * Stand-in for the ad library's callback: told once the ad set-up is done.
 */
public interface OnJsonCallBackListner {

	void OnJsonDone();
}
