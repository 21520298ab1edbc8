/* Stand-in for the ad SDK's request: no ad service is rebuilt here. */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL, NETWORK_ERROR, INTERNAL_ERROR, INVALID_REQUEST
	}
}
