/*
 * Registers the four tooltip availability checks in a Koin module, binding each domain interface
 * to its data-layer implementation.
 */
package io.brasarel.tooltip.data.di

import io.brasarel.tooltip.data.interactors.IsChannelSwitcherTooltipAvailableImpl
import io.brasarel.tooltip.data.interactors.IsChatTooltipAvailableImpl
import io.brasarel.tooltip.data.interactors.IsDashboardTooltipAvailableImpl
import io.brasarel.tooltip.data.interactors.IsEditProfileTooltipAvailableImpl
import io.brasarel.tooltip.domain.interactors.IsChannelSwitcherTooltipAvailable
import io.brasarel.tooltip.domain.interactors.IsChatTooltipAvailable
import io.brasarel.tooltip.domain.interactors.IsDashboardTooltipAvailable
import io.brasarel.tooltip.domain.interactors.IsEditProfileTooltipAvailable

import org.koin.dsl.module

@Suppress("FunctionName")
val TooltipsDataModule = module {
    // factory builds a new instance on every request. get() resolves the single constructor
    // dependency from the graph; for the dashboard and channel switcher checks, that dependency is
    // a ContentRepository.
    factory<IsDashboardTooltipAvailable> {
        IsDashboardTooltipAvailableImpl(get())
    }

    factory<IsChannelSwitcherTooltipAvailable> {
        IsChannelSwitcherTooltipAvailableImpl(get())
    }

    // These two read the Brasarel singleton directly and take no injected dependencies.
    factory<IsChatTooltipAvailable> {
        IsChatTooltipAvailableImpl()
    }

    factory<IsEditProfileTooltipAvailable> {
        IsEditProfileTooltipAvailableImpl()
    }
}
