/*
 * Builds view models from one positional argument array given at construction and picks the
 * constructor by the requested class. The array must be in the order that class expects.
 */
package com.raltavik.landalia.text;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.didomi.sdk.Configuration;
import io.didomi.sdk.ConsentData;
import io.didomi.sdk.TextResolver;
import io.didomi.sdk.UserAgentProvider;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.events2.EventBus;
import io.didomi.sdk.notice.BannerViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * One array serves every model type even though positions differ. For example, EventBus sits
     * at args[2] for HeaderViewModel but at args[1] for the others, so a factory built for one
     * type fails with ClassCastException for another.
     */
    private Object[] args;

    public ViewModelFactory(Object... args) {
        this.args = args;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if(modelClass == HeaderViewModel.class){
            return (T) new HeaderViewModel(
                    (ConfigLoader)    args[0],
                    (Configuration)       args[1],
                    (EventBus)       args[2],
                    (TextResolver)  args[3]
            );
        }else if(modelClass == BannerViewModel.class){
            return (T) new BannerViewModel(
                    (ConfigLoader)    args[0],
                    (EventBus)        args[1],
                    (TextResolver)      args[2]
            );
        }

        // Every class other than the two checked falls through to ConsentViewModel, which needs
        // six arguments; a shorter array throws ArrayIndexOutOfBoundsException.
        return (T) new ConsentViewModel(
                (ConfigLoader)    args[0],
                (EventBus)        args[1],
                (Configuration)       args[2],
                (TextResolver)      args[3],
                (ConsentData)     args[4],
                (UserAgentProvider)     args[5]
        );
    }
}
