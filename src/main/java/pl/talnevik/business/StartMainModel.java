/*
 * MyBatis module for the main database. It sets up a pooled JDBC data source and JDBC
 * transactions, binds connection properties as named constants, and registers six mappers.
 * ServiceListener installs it inside a private module and exposes those mappers.
 */
package pl.talnevik.business;

import com.google.inject.name.Names;

import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.mybatis.guice.MyBatisModule;
import org.mybatis.guice.datasource.builtin.PooledDataSourceProvider;

import pl.talnevik.db.persistence.ConfigMapper;
import pl.talnevik.db.persistence.CzasPracyMapper;
import pl.talnevik.db.persistence.DokPracownikaKioskMapper;
import pl.talnevik.db.persistence.KierownikMapper;
import pl.talnevik.db.persistence.PracownikMapper;
import pl.talnevik.db.persistence.ZatrudnieniaMapper;

/**
 * Modul MyBatis dla glownej bazy danych
 */

public class StartMainModel extends MyBatisModule {
    @Override
    protected void initialize() {
        bindDataSourceProviderType(PooledDataSourceProvider.class);
        bindTransactionFactoryType(JdbcTransactionFactory.class);

        Names.bindProperties(binder(), LoadProperties.loadDbProperties());

        // Associations load only when first accessed. With aggressive loading off, touching one
        // lazy property does not load all the others on that object.
        lazyLoadingEnabled(true);
        aggressiveLazyLoading(false);
        addMapperClass(PracownikMapper.class);
        addMapperClass(CzasPracyMapper.class);
        addMapperClass(ZatrudnieniaMapper.class);
        addMapperClass(DokPracownikaKioskMapper.class);
        addMapperClass(KierownikMapper.class);
        addMapperClass(ConfigMapper.class);
    }
}
