// Stand-in for the transvod native player's stream description (com.yy.transvod.transvod.AVStream) that it
// hands to the proxy when a stream opens; the project only passes it on.
package com.yy.transvod.transvod;

public class AVStream {
}
