package contract

import com.lanvonor.app.caa.ui.my.bean.AttentionCommitBean

/**
 * The attention tab: recommended people arrive through showAttention, a follow or unfollow that
 * went through updateAttentionState.
 */
interface AttentionView : ui.contract.AttentionView {
    fun updateAttentionState(attentionCommitBean: AttentionCommitBean)
}
