package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.YearMonth;
import java.util.Map;

/**
 * Stands in for the gas price server of the rebate calculator
 * (http://gasprices.example/marathoncalculator/gas_prices/?year=&month=). It answers the average price per gallon
 * of the asked month, {"price":2.871,"meta":{"minDate":"2014-01"}}, worked out from a table of yearly averages and
 * the usual swing over the seasons; months before the first one it has, or after the current one, are not found.
 */
class GasPriceServer extends StubHandler {

    private static final YearMonth FIRST = YearMonth.of(2014, 1);
    /** Average price per gallon of each year from 2014 on; later years keep the last one. */
    private static final double[] YEARLY = {3.36, 2.43, 2.14, 2.42, 2.72, 2.60, 2.17, 3.01, 3.95, 3.52, 3.30, 3.15, 3.10};
    /** How far each month lies above or below its year's average: dear in the summer, cheap in the winter. */
    private static final double[] SEASON = {0.94, 0.95, 0.99, 1.02, 1.04, 1.06, 1.05, 1.04, 1.02, 0.99, 0.96, 0.94};

    GasPriceServer() {
        super("gasprices.example");
    }

    @Override
    boolean serves(String host, String path) {
        return super.serves(host, path) && path.startsWith("/marathoncalculator/gas_prices");
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        YearMonth month;
        try {
            month = YearMonth.of(Integer.parseInt(query.get("year")), Integer.parseInt(query.get("month")));
        } catch (RuntimeException e) {
            sendJson(exchange, 400, message("year and month (1-12) are required"));
            return;
        }
        if (month.isBefore(FIRST) || month.isAfter(YearMonth.now())) {
            sendJson(exchange, 404, message("no price for " + month));
            return;
        }
        int year = Math.min(month.getYear() - FIRST.getYear(), YEARLY.length - 1);
        double price = YEARLY[year] * SEASON[month.getMonthValue() - 1];
        JsonObject answer = new JsonObject();
        answer.addProperty("price", BigDecimal.valueOf(price).setScale(3, RoundingMode.HALF_UP));
        JsonObject meta = new JsonObject();
        meta.addProperty("minDate", FIRST.toString());
        answer.add("meta", meta);
        sendJson(exchange, 200, answer);
    }
}
