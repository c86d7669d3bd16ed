package unnamed

/**
 * 配置项数据类 (ConfigItem)
 */
class ConfigItem {
    var name: String = ""       // 配置项名称
    var level: Int = 1      // 配置项层级
    var enabled: Boolean = true      // 配置项是否启用
    var title: String? = ""      // 主标题
    var subtitle: String? = ""      // 副标题
    var description: String? = ""      // 描述文本
    var url: String? = ""      // 链接地址
}
