// Stand-in for the union SDK's signed-in user (the SDK is not in these sources; no sign-in here).
package com.hn.union.hnu.spg.model;

public class UserInfo {
}
