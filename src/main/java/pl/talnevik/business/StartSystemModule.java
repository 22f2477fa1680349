/*
 * Sets up MyBatis under Guice for the system database: pooled connections, JDBC transactions and
 * SystemMapper, with settings bound from LoadProperties.loadDbSystemProperties.
 */
package pl.talnevik.business;

import com.google.inject.name.Names;

import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.mybatis.guice.MyBatisModule;
import org.mybatis.guice.datasource.builtin.PooledDataSourceProvider;

import pl.talnevik.db.persistence.SystemMapper;

/**
 * Modul MyBatis dla bazy systemowej
 */

public class StartSystemModule extends MyBatisModule {
    @Override
    protected void initialize() {
        bindDataSourceProviderType(PooledDataSourceProvider.class);
        bindTransactionFactoryType(JdbcTransactionFactory.class);

        addMapperClass(SystemMapper.class);

        // Each property becomes a @Named String binding, and the pooled data source provider reads
        // its connection settings from those bindings.
        Names.bindProperties(binder(), LoadProperties.loadDbSystemProperties());
    }
}
