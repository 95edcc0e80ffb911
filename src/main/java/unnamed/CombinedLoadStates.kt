/*
 * Bundles the combined refresh, prepend and append states with the source states and the optional
 * mediator states. Equality and hashing use all five fields, and forEach replays each underlying
 * state through a callback.
 */
package unnamed

import androidx.paging.LoadType

/**
 * Holds the [LoadState]s for refresh, prepend and append together with the
 * [source] states and the optional [mediator] states.
 */
public class CombinedLoadStates(
    public val refresh: LoadState,
    public val prepend: LoadState,
    public val append: LoadState,
    public val source: LoadStates,
    public val mediator: LoadStates? = null
) {
    /**
     * Calls op for the three source states first, flagged false, and then, only when mediator is
     * non-null, for the three mediator states, flagged true. So op runs three or six times, each
     * time in REFRESH, PREPEND, APPEND order.
     */
    internal fun forEach(op: (LoadType, Boolean, LoadState) -> Unit) {
        source.let {
            op(LoadType.REFRESH, false, it.refresh)
            op(LoadType.PREPEND, false, it.prepend)
            op(LoadType.APPEND, false, it.append)
        }
        mediator?.let {
            op(LoadType.REFRESH, true, it.refresh)
            op(LoadType.PREPEND, true, it.prepend)
            op(LoadType.APPEND, true, it.append)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as CombinedLoadStates

        if (refresh != other.refresh) return false
        if (prepend != other.prepend) return false
        if (append != other.append) return false
        if (source != other.source) return false
        if (mediator != other.mediator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = refresh.hashCode()
        result = 31 * result + prepend.hashCode()
        result = 31 * result + append.hashCode()
        result = 31 * result + source.hashCode()
        // A null mediator contributes 0, which matches equals treating two null mediators as
        // equal.
        result = 31 * result + (mediator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, source=$source, " +
            "mediator=$mediator)"
    }

    internal companion object {
        /**
         * The shared starting value has no mediator, so forEach on it visits only the three source
         * states.
         */
        val EMPTY = CombinedLoadStates(
            refresh = LoadState.c.d.b(),
            prepend = LoadState.c.d.b(),
            append = LoadState.c.d.b(),
            source = LoadStates.e.a(),
            mediator = null
        )
    }
}
