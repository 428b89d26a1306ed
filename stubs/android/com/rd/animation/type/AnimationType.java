// Stand-in for PageIndicatorView's animation types (com.rd, not served by any registry).
package com.rd.animation.type;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
