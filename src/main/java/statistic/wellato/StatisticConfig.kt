package statistic.wellato

class StatisticConfig {
    /**
     * Used unchanged as both the Wellato app key and app id; empty until set.
     */
    var appKey: String = ""
}
