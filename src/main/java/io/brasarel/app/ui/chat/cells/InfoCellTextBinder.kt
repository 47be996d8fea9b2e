/*
 * Sets the text of an info message cell to the short message of the event it carries, using the
 * view's context, and leaves the view holder, position and payloads unused.
 */
package io.brasarel.app.ui.chat.cells

import io.brasarel.app.cell.CellVH
import io.brasarel.app.databinding.LiMessageInfoBinding
import io.brasarel.app.shortMessage
import io.brasarel.app.ui.chat.models.MessageCell

internal object InfoCellTextBinder : (LiMessageInfoBinding, CellVH, MessageCell.Info, Int, List<Any>?) -> Unit {
  override fun invoke(
    binding: LiMessageInfoBinding,
    vh: CellVH,
    message: MessageCell.Info,
    position: Int,
    payloads: List<Any>?
  ) {
    // The when lists every Info subtype so that each shortMessage call is made on the item of the
    // smart-cast subtype; as an expression with no else branch it must stay exhaustive, so adding
    // an Info subtype needs a branch here.
    binding.text.text = when (message) {
      is MessageCell.Info.AddUsers -> message.item.shortMessage(binding.root.context)
      is MessageCell.Info.ChangeChatAccess -> message.item.shortMessage(binding.root.context)
      is MessageCell.Info.ChangeChatDescription -> message.item.shortMessage(binding.root.context)
      is MessageCell.Info.ChangeChatName -> message.item.shortMessage(binding.root.context)
      is MessageCell.Info.Create -> message.item.shortMessage(binding.root.context)
      is MessageCell.Info.Join -> message.item.shortMessage(binding.root.context)
      is MessageCell.Info.Leave -> message.item.shortMessage(binding.root.context)
      is MessageCell.Info.PinPost -> message.item.shortMessage(binding.root.context)
      is MessageCell.Info.PinStory -> message.item.shortMessage(binding.root.context)
      is MessageCell.Info.RemoveUsers -> message.item.shortMessage(binding.root.context)
      is MessageCell.Info.UnPinPost -> message.item.shortMessage(binding.root.context)
      is MessageCell.Info.UnPinStory -> message.item.shortMessage(binding.root.context)
    }
  }
}
