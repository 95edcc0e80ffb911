/*
 * Bundles an alignment, a size-mapping function, an IntSize animation spec and a clip flag, with
 * value equality over all four.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ChangeSizeParams(alignment: Alignment, size: Function1<IntSize, IntSize>, animationSpec: AnimationSpec<IntSize>, clip: Boolean) {
    val alignment: Alignment
    /**
     * Maps one IntSize to another. Equality compares this function object, so two separately
     * created lambdas with the same body make otherwise identical instances unequal.
     */
    val size: Function1<IntSize, IntSize>
    val animationSpec: AnimationSpec<IntSize>
    private val clip: Boolean
    
    init {
        this.alignment = alignment
        this.size = size
        this.animationSpec = animationSpec
        this.clip = clip
    }
    
    fun isClip(): Boolean {
        return this.clip
    }
    
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeSizeParams) return false
        if (this.alignment != other.alignment) return false
        if (this.size != other.size) return false
        if (this.animationSpec != other.animationSpec) return false
        return this.clip == other.clip
    }
    
    public override fun hashCode(): Int {
        // The other three hashes are folded with multiplier 31, and the clip flag then adds 1 when
        // true or 0 when false.
        return ((this.alignment.hashCode() * 31 + this.size.hashCode()) * 31 + this.animationSpec.hashCode()) * 31 + (if (this.clip) 1 else 0)
    }
    
    public override fun toString(): String {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ")"
    }
}
