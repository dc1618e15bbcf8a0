package cn.com.qj.bff;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = { "cn.com.qj.bff", "com.yqbsoft.laser" })
public class QjBffApplication {

	public static void main(String[] args) {
		SpringApplication.run(QjBffApplication.class, args);
	}
}
