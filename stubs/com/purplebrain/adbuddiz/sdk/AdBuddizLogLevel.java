/* Stand-in for an SDK that no reachable registry serves: no ad server here, so ads never fill; each request and show is logged. */
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizLogLevel {
	Info
}
