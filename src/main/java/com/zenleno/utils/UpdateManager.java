package com.zenleno.utils;

/**
 * 软件更新管理。Fragment_Nine只把它用作字段类型，版本检查和下载提示都在Fragment_Nine里
 */
public class UpdateManager {
}
