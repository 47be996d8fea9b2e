package io.brasarel.app.custom

/**
 * Both values are fixed in code, so changing them means editing this object and rebuilding.
 */
object Customs {
    /*
     * Put your customized logo drawable id here.
     */
    val customMainLogo: Int? = null

    /**
     * A map for defining custom icons for individual channels
     */
    val channelIcons: Map<Long, Int> = emptyMap()
}
