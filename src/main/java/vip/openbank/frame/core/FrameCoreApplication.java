/*
 * Starts the Spring Boot application, scanning components across all of vip.openbank so sibling
 * packages are found, registering servlet-annotated components and enabling annotation-driven
 * transactions.
 */
package vip.openbank.frame.core;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@SpringBootApplication
@ServletComponentScan
@EnableTransactionManagement
@ComponentScan(basePackages={"vip.openbank"})
public class FrameCoreApplication {

    public static void main(String[] args) {
        SpringApplication.run(FrameCoreApplication.class, args);
    }

}
