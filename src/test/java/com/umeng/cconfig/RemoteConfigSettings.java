package com.umeng.cconfig;

/** Test double: its presence tells the SDK that Umeng remote config is linked in. */
public class RemoteConfigSettings {
}
