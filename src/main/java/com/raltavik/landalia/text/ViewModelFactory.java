package com.raltavik.landalia.text;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.didomi.sdk.events2.d_2;
import io.didomi.sdk.f_2;
import io.didomi.sdk.m;
import io.didomi.sdk.s;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Object[] args;

    public ViewModelFactory(Object... args) {
        this.args = args;
    }

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        if(modelClass == HeaderViewModel.class){
            return (T) new HeaderViewModel(
                    (io.didomi.sdk.c.b_2)    args[0],
                    (s)       args[1],
                    (d_2)       args[2],
                    (m)  args[3]
            );
        }else if(modelClass == io.didomi.sdk.g.a_2.class){
            return (T) new io.didomi.sdk.g.a_2(
                    (io.didomi.sdk.c.b_2)    args[0],
                    (d_2)        args[1],
                    (m)      args[2]
            );
        }

        // Any other requested class falls through to ConsentViewModel, with an unchecked cast to
        // T.
        return (T) new ConsentViewModel(
                (io.didomi.sdk.c.b_2)    args[0],
                (d_2)        args[1],
                (s)       args[2],
                (m)      args[3],
                (io.didomi.sdk.c_2)     args[4],
                (f_2)     args[5]
        );
    }
}
