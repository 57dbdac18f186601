package cn.ixsatro.kaixinzhaohuan.provider;

import androidx.core.content.FileProvider;

/**
 * 通用文件分享Provider
 */
public class GenericFileProvider extends FileProvider {
}
