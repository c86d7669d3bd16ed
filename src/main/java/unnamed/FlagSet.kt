package unnamed

data class FlagSet(
        var isActive: Boolean = false,
        var isLocked: Boolean = false,
        var isHidden: Boolean = false,
        var isSelected: Boolean = false,
        var isEditable: Boolean = false,
        var isVisible: Boolean = false,
        var isEnabled: Boolean = false,
        var isPinned: Boolean = false,
        var isExpanded: Boolean = false,
        var isChecked: Boolean = false,
        var isFocused: Boolean = false,
        var isArchived: Boolean = false,
        var isFavorite: Boolean = false
) {
    // Sets only the active, editable, visible and enabled flags; the others stay as they are.
    fun activateAll() {
        isActive = true
        isEditable = true
        isVisible = true
        isEnabled = true
    }

    // The SDK's log switches: AdSdkManager turns each one that is on into a log config.
    var isUserTagEnabled: Boolean = false
    var isAdStatUploadEnabled: Boolean = false
    var isAdStatistLogEnabled: Boolean = false
    var isRecordAdShowCountEnabled: Boolean = false
    var isAdLoadEnabled: Boolean = false
    var isHighEcpmEnabled: Boolean = false
    var isNetRequestEnabled: Boolean = false
    var isInnerSensorsDataEnabled: Boolean = false
    var isWindControlEnabled: Boolean = false
    var isBehaviorEnabled: Boolean = false
    var isAdSourceEnabled: Boolean = false
    var isPushEnabled: Boolean = false
    var isAdLoaderInterceptEnabled: Boolean = false
}
