package app.image.video.resolution

/**
 * The video size VideoConfig is set to (one class per ResolutionType); callers only choose one.
 */
open class ResolutionStrategy

class Res540pStrategy : ResolutionStrategy()

class Res720pStrategy : ResolutionStrategy()

class Res1080pStrategy : ResolutionStrategy()

class Res576x1024Strategy : ResolutionStrategy()

class Res540x720Strategy : ResolutionStrategy()

class Res720x960Strategy : ResolutionStrategy()

class Res384x640Strategy : ResolutionStrategy()
