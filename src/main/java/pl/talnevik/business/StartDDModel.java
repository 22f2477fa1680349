/*
 * MyBatis module for the additional-documents database. It sets up a pooled JDBC data source, JDBC
 * transactions and one mapper.
 */
package pl.talnevik.business;

import com.google.inject.name.Names;

import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.mybatis.guice.MyBatisModule;
import org.mybatis.guice.datasource.builtin.PooledDataSourceProvider;

import pl.talnevik.db.persistence.DodatkoweDokumentyMapper;

/**
 * Modul MyBatis dla bazy dodatkowych dokumentow
 */

public class StartDDModel extends MyBatisModule {
    @Override
    protected void initialize() {
        bindDataSourceProviderType(PooledDataSourceProvider.class);

        bindTransactionFactoryType(JdbcTransactionFactory.class);

        addMapperClass(DodatkoweDokumentyMapper.class);

        // Each property becomes a Guice named constant, which the pooled data source provider
        // reads as its connection settings.
        Names.bindProperties(binder(), LoadProperties.loadDbDDProperties());
    }
}
