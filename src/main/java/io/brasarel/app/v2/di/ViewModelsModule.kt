package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.comments.PostCommentsViewModel
import io.brasarel.app.v2.presentation.ui.forward.ForwardSheetViewModel
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.presentation.ui.previews.article.ArticleDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.audio.AudioDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.details.PostDetailsViewModel
import io.brasarel.app.v2.presentation.ui.previews.image.ImageDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.pdf.PdfDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.rich_text.RichTextDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.social.SocialDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.text.TextDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.video.VideoDetailViewModel
import io.brasarel.app.v2.presentation.ui.settings.SettingsViewModel
import io.brasarel.app.v2.signup.SignUpViewModel
import io.brasarel.app.v2.ui.previews.gallery.GalleryViewerModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel entry makes Koin build a fresh instance per ViewModelStoreOwner and keep it there
 * across configuration changes. View models of one post take their ids as parameters; the others resolve
 * their collaborators through Koin themselves. A screen that asks for a view model missing from
 * this list fails at resolution time.
 */
val ViewModels = module {
  viewModel { SettingsViewModel() }
  // Detail screens pass parametersOf(storyId, chatId, itemId).
  viewModel { (storyId: Long, chatId: Long, postId: Long) -> ArticleDetailViewModel(storyId, chatId, postId) }
  viewModel { (storyId: Long, chatId: Long, postId: Long) -> SocialDetailViewModel(storyId, chatId, postId) }
  viewModel { (storyId: Long, chatId: Long, postId: Long) -> ImageDetailViewModel(storyId, chatId, postId) }
  viewModel { (storyId: Long, chatId: Long, postId: Long) -> VideoDetailViewModel(storyId, chatId, postId) }
  viewModel { (storyId: Long, chatId: Long, postId: Long) -> AudioDetailViewModel(storyId, chatId, postId) }
  viewModel { (storyId: Long, chatId: Long, postId: Long) -> PdfDetailViewModel(storyId, chatId, postId) }
  viewModel { (storyId: Long, chatId: Long, postId: Long) -> TextDetailViewModel(storyId, chatId, postId) }
  viewModel(definition = PostDetailsViewModelDefinition)
  viewModel(definition = GalleryViewerModelDefinition)
  viewModel(definition = PostCommentsViewModelDefinition)
  viewModel { MainViewModel(androidApplication()) }
  viewModel { ForwardSheetViewModel() }
  viewModel { SignUpViewModel() }
  viewModel(definition = RichTextDetailViewModelDefinition)
}
