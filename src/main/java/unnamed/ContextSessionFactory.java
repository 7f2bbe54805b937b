/*
 * Builds a DefaultSession from the given context plus the settings store and config source
 * captured at construction.
 */
package unnamed;

import android.content.Context;

public final class ContextSessionFactory implements FactoryProvider
{
    public final SettingsStore settings;
    public final ConfigSource config;


    public ContextSessionFactory(SettingsStore settings, ConfigSource config)
    {
        this.settings = settings;
        this.config = config;
    }


    @Override
    public Session2 createFactory(Context context, boolean flag)
    {
        // The boolean argument is ignored, and every call returns a new session.
        return new DefaultSession(context, settings, config);
    }
}
