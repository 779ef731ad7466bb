// Stand-in for the microblog SDK: common type of shareable media.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
}
