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
import io.brasarel.app.v2.presentation.ui.previews.video.VideoDetailViewModel
import io.brasarel.app.v2.presentation.ui.settings.SettingsViewModel
import io.brasarel.app.v2.signup.SignUpViewModel
import io.brasarel.app.v2.ui.previews.gallery.GalleryViewerModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel entry makes Koin build a fresh instance per ViewModelStoreOwner and keep it there
 * across configuration changes. Every constructor here takes no arguments, so none of these view
 * models pull dependencies from the Koin graph. A screen that asks for a view model missing from
 * this list fails at resolution time.
 */
val ViewModels = module {
  viewModel { SettingsViewModel() }
  viewModel { ArticleDetailViewModel() }
  viewModel { SocialDetailViewModel() }
  viewModel {
    ImageDetailViewModel()
  }
  viewModel {
    VideoDetailViewModel()
  }
  viewModel {
    AudioDetailViewModel()
  }
  viewModel {
    PdfDetailViewModel()
  }
  viewModel { PostDetailsViewModel() }
  viewModel { GalleryViewerModel() }
  viewModel {
    PostCommentsViewModel()
  }
  viewModel { MainViewModel() }
  viewModel {
    ForwardSheetViewModel()
  }
  viewModel {
    SignUpViewModel()
  }
  viewModel {
    RichTextDetailViewModel()
  }
}
